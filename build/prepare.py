#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (exec-maven-plugin), before any compiler.

Usage: prepare.py TARGET_DIR
1. Puts the classes of every AAR (classes.jar and libs/*.jar) on the class path: main AARs into
   TARGET/classes, test-only AARs into TARGET/test-classes. Each AAR's META-INF/*.kotlin_module is
   kept under a name of its own (they clash, and Kotlin needs them to find top-level functions).
2. Links src/main/res and the AARs' res with Debian's aapt against Debian's framework-res.apk
   (API 29): R.java for the app, compiled R classes for every library package, TARGET/resources.ap_, and Robolectric's
   com/android/tools/test_config.properties. aapt 1 can't read aapt2-era or post-API-29 constructs,
   so a copy of each AAR's res is rewritten first (see sanitize()).
3. Copies the files that build/sources/build.txt names into TARGET/src, the one source root that
   kotlinc and javac read.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
APP_ASSETS = os.path.join(ROOT, "src/main/assets")
JAVA = os.path.join(ROOT, "src/main/java")
SOURCES = os.path.join(ROOT, "build/sources/build.txt")


def aars(target):
    main = sorted(glob.glob(os.path.join(target, "aars/main/*.aar")))
    names = {os.path.basename(a) for a in main}
    test = sorted(a for a in glob.glob(os.path.join(target, "aars/all/*.aar")) if os.path.basename(a) not in names)
    return main, test


def extract(aar, out, name):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar_path = os.path.join(out, ".jar.tmp")
                with open(jar_path, "wb") as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar_path) as jar:
                    for member in jar.namelist():
                        if member.endswith("/"):
                            continue
                        dest = member
                        if member.startswith("META-INF/"):
                            if not member.endswith(".kotlin_module"):
                                continue
                            dest = f"META-INF/{name}-{os.path.basename(member)}"
                        path = os.path.join(out, dest)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, "wb") as f:
                            f.write(jar.read(member))
                os.remove(jar_path)


def stamp_ok(path, content):
    return os.path.exists(path) and open(path).read() == content


def classes(target, main, test):
    cache = os.path.join(target, "aar-classes")
    stamp = os.path.join(cache, ".stamp")
    content = "\n".join(os.path.basename(a) for a in main + ["--"] + test)
    if not stamp_ok(stamp, content):
        shutil.rmtree(cache, ignore_errors=True)
        for kind, group in (("main", main), ("test", test)):
            out = os.path.join(cache, kind)
            os.makedirs(out, exist_ok=True)
            for aar in group:
                extract(aar, out, os.path.basename(aar)[:-4])
        with open(stamp, "w") as f:
            f.write(content)
    # target/classes is rebuilt from scratch each time, so no class of a file that has left the
    # source list outlives it.
    for kind, dest in (("main", "classes"), ("test", "test-classes")):
        out = os.path.join(target, dest)
        shutil.rmtree(out, ignore_errors=True)
        shutil.copytree(os.path.join(cache, kind), out)


# ---------------------------------------------------------------- resources
def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


ANDROID_ATTR = re.compile(r'\s+android:(\w+)="[^"]*"')
ITEM_ATTR = re.compile(r'\s*<item name="android:(\w+)"[^>]*/>|\s*<item name="android:(\w+)"[^>/]*>.*?</item>', re.S)
LATE_QUALIFIER = re.compile(r"-v(\d+)")


def sanitize_text(text, known, is_values):
    """Rewrites the aapt2-era constructs that aapt 1 refuses."""
    text = ANDROID_ATTR.sub(lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'@\*?android:attr/(\w+)', lambda m: m.group(0) if m.group(1) in known else "?attr/colorPrimary", text)
    text = re.sub(r'\?android:attr/(\w+)', lambda m: m.group(0) if m.group(1) in known else "?attr/colorPrimary", text)
    text = re.sub(r'\?android:(?!attr/)(\w+)', lambda m: m.group(0) if m.group(1) in known else "?attr/colorPrimary", text)
    if is_values:
        text = ITEM_ATTR.sub(lambda m: m.group(0) if (m.group(1) or m.group(2)) in known else "", text)
        # <attr name="android:x"/> in a styleable for an attr the framework lacks
        text = re.sub(r'\s*<attr [^>]*?name="android:(\w+)"[^>]*?/>',
                      lambda m: m.group(0) if m.group(1) in known else "", text)
        # a re-declared android: attr may not carry a format
        text = re.sub(r'<attr [^>]*?name="android:\w+"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        # <macro> and @macro/ are aapt2's
        macros = dict(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))
        text = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', "", text)
        text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<dimen name="\w+">)([-\d.]+)%(</dimen>)', lambda m: f"{m.group(1)}{float(m.group(2)) / 100}{m.group(3)}"
                      .replace("<dimen", '<item type="dimen" format="float"').replace("</dimen>", "</item>"), text)
        return text, macros
    text = text.replace("@+id/", "@id/").replace("@id/", "@+id/")
    return text, {}


def sanitize(src, dest, known):
    """Copies an AAR's res/ to dest for aapt 1: directories for API 30 and up are dropped (their
    attributes are not in framework-res 29; the base resources stand in), unknown android:
    attributes are removed, <macro> is inlined, fractions become floats, @id/ becomes @+id/."""
    macros = {}
    files = []
    for d in sorted(os.listdir(src)):
        m = LATE_QUALIFIER.search(d)
        if m and int(m.group(1)) > 29:
            continue
        for f in sorted(os.listdir(os.path.join(src, d))):
            files.append((d, f))
    texts = {}
    for d, f in files:
        path = os.path.join(src, d, f)
        if not f.endswith(".xml"):
            texts[(d, f)] = None
            continue
        text, found = sanitize_text(open(path, encoding="utf-8").read(), known, d.startswith("values"))
        macros.update(found)
        texts[(d, f)] = text
    for (d, f), text in texts.items():
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        if text is None:
            shutil.copy(os.path.join(src, d, f), os.path.join(dest, d, f))
            continue
        for _ in range(3):
            text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), "@null"), text)
        with open(os.path.join(dest, d, f), "w", encoding="utf-8") as out:
            out.write(text)


def library_res(target, main):
    """(aar, res dir, package) of each main AAR; the res is sanitized once and cached."""
    cache = os.path.join(target, "aar-res")
    known = None
    out = []
    for aar in main:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in z.namelist() else ""
            package = re.search(r'package="([\w.]+)"', manifest)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            res = os.path.join(cache, name, "res")
            if has_res and not os.path.exists(os.path.join(cache, name, ".done")):
                raw = os.path.join(cache, name, "raw")
                shutil.rmtree(os.path.join(cache, name), ignore_errors=True)
                for n in z.namelist():
                    if n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, raw)
                if known is None:
                    known = framework_attrs()
                sanitize(os.path.join(raw, "res"), res, known)
                shutil.rmtree(raw)
                open(os.path.join(cache, name, ".done"), "w").close()
        skip = os.environ.get("AAPT_SKIP_RES", "").split()
        if package:
            out.append((aar, res if has_res and not any(s in name for s in skip) else None, package.group(1)))
    return out


def link(target, libs):
    """aapt writes the app's R (final ids, as the app's own code switches on them) and R.txt;
    each library package then gets an R of only its own symbols (library R.txt), with the app's
    values, compiled here once per set of ids, as the library R.jar that a Gradle build makes."""
    gen = os.path.join(target, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_package = re.search(r'package="([\w.]+)"', open(MANIFEST).read()).group(1)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--output-text-symbols", target]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit("aapt failed")
    library_r(target, libs, app_package)
    tools = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
                f"android_merged_assets={APP_ASSETS}\n"
                f"android_custom_package={app_package}\n")


def library_r(target, libs, app_package):
    symbols = open(os.path.join(target, "R.txt")).read()
    values = {}
    for line in symbols.splitlines():
        kind, rtype, name, value = line.split(" ", 3)
        values[(rtype, name)] = (kind, value)
    cache = os.path.join(target, "lib-r")
    stamp = os.path.join(cache, ".stamp")
    key = hashlib.sha1(symbols.encode()).hexdigest() + "\n" + "\n".join(p for _, _, p in libs)
    if not stamp_ok(stamp, key):
        shutil.rmtree(cache, ignore_errors=True)
        src = os.path.join(cache, "src")
        by_package = {}
        for aar, _, package in libs:
            if package == app_package:
                continue
            with zipfile.ZipFile(aar) as z:
                if "R.txt" in z.namelist():
                    by_package.setdefault(package, set()).update(
                        tuple(l.split(" ", 3)[1:3]) for l in z.read("R.txt").decode().splitlines() if l.strip())
        files = []
        for package, names in by_package.items():
            types = {}
            for rtype, name in sorted(names):
                if (rtype, name) in values:
                    kind, value = values[(rtype, name)]
                else:
                    kind, value = ("int[]", "{ }") if rtype == "styleable" and "_" not in name else ("int", "0")
                types.setdefault(rtype, []).append(f"    public static {kind} {name} = {value};")
            body = "\n".join(f"  public static final class {t} {{\n" + "\n".join(fields) + "\n  }"
                             for t, fields in sorted(types.items()))
            path = os.path.join(src, package.replace(".", "/"), "R.java")
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "w") as f:
                f.write(f"package {package};\n\npublic final class R {{\n{body}\n}}\n")
            files.append(path)
        out = os.path.join(cache, "classes")
        os.makedirs(out)
        if files:
            subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", out] + files, check=True)
        with open(stamp, "w") as f:
            f.write(key)
    shutil.copytree(os.path.join(cache, "classes"), os.path.join(target, "classes"), dirs_exist_ok=True)


# ---------------------------------------------------------------- sources
def listed(path):
    """Files under src/main/java named by the list: `dir/` takes a folder whole, globs and plain
    paths are allowed, `!entry` takes files out again, `#` starts a comment."""
    chosen = set()
    for line in open(path):
        line = line.split("#")[0].strip()
        if not line:
            continue
        drop = line.startswith("!")
        pattern = line[1:] if drop else line
        if pattern.endswith("/"):
            pattern += "**/*"
        found = {os.path.relpath(p, JAVA) for p in glob.glob(os.path.join(JAVA, pattern), recursive=True)
                 if os.path.isfile(p) and p.endswith((".kt", ".java"))}
        if not found and not drop:
            sys.exit(f"{path}: '{line}' names no file")
        chosen = chosen - found if drop else chosen | found
    return chosen


def copy_sources(target):
    out = os.path.join(target, "src")
    files = listed(SOURCES)
    for dirpath, _, names in os.walk(out):
        for n in names:
            rel = os.path.relpath(os.path.join(dirpath, n), out)
            if rel not in files:
                os.remove(os.path.join(dirpath, n))
    for rel in files:
        src, dest = os.path.join(JAVA, rel), os.path.join(out, rel)
        if os.path.exists(dest) and os.path.getmtime(dest) == os.path.getmtime(src) \
                and os.path.getsize(dest) == os.path.getsize(src):
            continue
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(src, dest)
    print(f"prepare: {len(files)} source files listed")


def main():
    target = sys.argv[1]
    main_aars, test_aars = aars(target)
    classes(target, main_aars, test_aars)
    link(target, library_res(target, main_aars))
    copy_sources(target)


if __name__ == "__main__":
    main()
