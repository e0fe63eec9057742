#!/usr/bin/env python3
"""Flattens the Android dependency closure of build/deps.txt into pom.xml.

Run by hand when deps.txt changes (not part of the build): `python3 build/closure.py`.
Maven cannot resolve AAR POMs (they name AARs with no <type>, hard version ranges clash), so
every artifact the roots need (test tooling aside) is walked here
Gradle-style (highest version wins, [x] read as x), then declared in pom.xml with its real type
and no transitive dependencies. Robolectric and JUnit are declared plainly and Maven resolves them.
POMs are fetched from Maven Central into ~/.m2 (the same place Maven keeps them).
"""
import os
import re
import sys
import urllib.request
import xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
LOCAL = os.path.expanduser("~/.m2/repository")
HERE = os.path.dirname(os.path.abspath(__file__))
POM = os.path.join(HERE, "..", "pom.xml")
# Test tooling Maven resolves by itself; every other artifact is walked here.
PLAIN = re.compile(r"^(org\.robolectric|junit|org\.hamcrest)")


class _Walked:
    @staticmethod
    def match(g):
        return not PLAIN.match(g)


WALKED = _Walked()
NS = "{http://maven.apache.org/POM/4.0.0}"


def path(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(g, a, v, ext="pom"):
    local = os.path.join(LOCAL, path(g, a, v, ext))
    if os.path.exists(local):
        with open(local, "rb") as f:
            return f.read()
    miss = local + ".missing"
    if os.path.exists(miss):
        return None
    try:
        with urllib.request.urlopen(f"{REPO}/{path(g, a, v, ext)}", timeout=60) as r:
            data = r.read()
    except Exception:
        os.makedirs(os.path.dirname(local), exist_ok=True)
        open(miss, "w").close()
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, "wb") as f:
        f.write(data)
    return data


def vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        out.append((1, int(p), "") if p.isdigit() else (0, 0, p))
    return out


class Pom:
    def __init__(self, g, a, v):
        data = fetch(g, a, v)
        if data is None:
            raise LookupError(f"{g}:{a}:{v}")
        root = ET.fromstring(data)
        self.packaging = self.text(root, "packaging") or "jar"
        self.props = {"project.version": v, "version": v, "project.groupId": g}
        parent = root.find(NS + "parent")
        self.managed = {}
        if parent is not None:
            pg, pa, pv = (self.text(parent, x) for x in ("groupId", "artifactId", "version"))
            try:
                pp = Pom(pg, pa, pv)
                self.props.update(pp.props)
                self.managed.update(pp.managed)
            except LookupError:
                pass
            self.props["project.parent.version"] = pv
            self.props["project.version"] = v
        props = root.find(NS + "properties")
        if props is not None:
            for p in props:
                self.props[p.tag.replace(NS, "")] = (p.text or "").strip()
        dm = root.find(f"{NS}dependencyManagement/{NS}dependencies")
        if dm is not None:
            for d in dm.findall(NS + "dependency"):
                dg, da, dv = (self.sub(self.text(d, x)) for x in ("groupId", "artifactId", "version"))
                if self.text(d, "scope") == "import" and dv:
                    try:
                        self.managed.update(Pom(dg, da, dv).managed)
                    except LookupError:
                        pass
                elif dv:
                    self.managed[(dg, da)] = dv
        self.deps = []
        ds = root.find(f"{NS}dependencies")
        if ds is not None:
            for d in ds.findall(NS + "dependency"):
                scope = self.text(d, "scope") or "compile"
                if scope not in ("compile", "runtime") or self.text(d, "optional") == "true":
                    continue
                dg, da = self.sub(self.text(d, "groupId")), self.sub(self.text(d, "artifactId"))
                dv = self.sub(self.text(d, "version")) or self.managed.get((dg, da))
                if dv:
                    self.deps.append((dg, da, dv.strip("[]()").split(",")[0]))

    @staticmethod
    def text(el, tag):
        e = el.find(NS + tag)
        return e.text.strip() if e is not None and e.text else None

    def sub(self, s):
        if s is None:
            return None
        return re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)


def lift(g, a, v):
    """Kotlin-multiplatform roots: use the -android (else -jvm) artifact that holds the classes."""
    if a.endswith(("-android", "-jvm")) or not g.startswith(("androidx.", "org.jetbrains.kotlinx")):
        return a
    for suffix in ("-android", "-jvm"):
        if fetch(g, a + suffix, v) is not None:
            return a + suffix
    return a


def base(g, a):
    if not g.startswith(("androidx.", "org.jetbrains.kotlinx")):
        return a
    for suffix in ("-android", "-jvm"):
        if a.endswith(suffix):
            return a[: -len(suffix)]
    return a


ALIGNED = ("androidx.lifecycle", "androidx.compose.runtime", "androidx.compose.ui", "androidx.compose.foundation",
           "androidx.compose.animation", "androidx.navigation", "androidx.savedstate", "androidx.room",
           "androidx.datastore", "androidx.work")


def walk(roots, plain, test, strict):
    """Highest version wins per (group, artifact without its -android/-jvm suffix), but for strict
    roots (a `!` after the version in deps.txt); the groups in ALIGNED share one version, as
    Gradle's constraints make them do."""
    while True:
        chosen = walk_once(roots, plain, test, strict)
        top = {}
        for (g, b), v in chosen.items():
            if g in ALIGNED and (g not in top or vkey(v) > vkey(top[g])):
                top[g] = v
        extra = [(g, b, top[g]) for (g, b), v in chosen.items()
                 if g in ALIGNED and v != top[g] and (g, b) not in strict and fetch(g, lift(g, b, top[g]), top[g])]
        if not extra:
            return chosen
        roots = roots + extra


EXCLUDED = set()  # "-group:artifact" lines in deps.txt: replaced by stand-ins in stubs/


def walk_once(roots, plain, test, strict):
    chosen = {}
    queue = list(roots)
    while queue:
        g, a, v = queue.pop()
        if (g, a) in EXCLUDED:
            continue
        key = (g, base(g, a))
        if key in strict:
            v = strict[key]
        if key in chosen and vkey(chosen[key]) >= vkey(v):
            continue
        chosen[key] = v
        try:
            pom = Pom(g, lift(g, key[1], v), v)
        except LookupError:
            continue
        for dg, da, dv in pom.deps:
            if WALKED.match(dg):
                queue.append((dg, da, dv))
            elif (dg, da) not in plain:
                plain[(dg, da)] = (dv, test)
    return chosen


def main():
    main_roots, test_roots, plain, strict = [], [], {}, {}
    with open(os.path.join(HERE, "deps.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if not line:
                continue
            if line.startswith("-"):
                EXCLUDED.add(tuple(line[1:].split(":")[:2]))
                continue
            g, a, v, *rest = line.split(":")
            if v.endswith("!"):
                v = v[:-1]
                strict[(g, base(g, a))] = v
            test = rest == ["test"]
            if WALKED.match(g):
                (test_roots if test else main_roots).append((g, a, v))
            else:
                plain[(g, a)] = (v, test)
    main_set = walk(main_roots, plain, False, strict)
    test_set = walk(test_roots, plain, True, strict)
    chosen = dict(test_set)
    for key, v in main_set.items():
        if key not in chosen or vkey(v) > vkey(chosen[key]):
            chosen[key] = v
    test_only = {key: key not in main_set for key in chosen}
    lines = []
    for (g, b), v in sorted(chosen.items()):
        a = lift(g, b, v)
        try:
            packaging = Pom(g, a, v).packaging
        except LookupError as e:
            print("not served, left out:", e, file=sys.stderr)
            continue
        kind = "aar" if packaging == "aar" else "jar"
        scope = "\n      <scope>test</scope>" if test_only.get((g, b)) else ""
        lines.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>
      <type>{kind}</type>{scope}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
    for (g, a), (v, test) in sorted(plain.items()):
        scope = "\n      <scope>test</scope>" if test else ""
        lines.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{scope}
    </dependency>""")
    with open(POM) as f:
        text = f.read()
    begin, end = "<!-- BEGIN aar-closure -->", "<!-- END aar-closure -->"
    head, rest = text.split(begin)
    _, tail = rest.split(end)
    with open(POM, "w") as f:
        f.write(head + begin + "\n" + "\n".join(lines) + "\n    " + end + tail)
    print(f"{len(chosen)} walked artifacts, {len(plain)} plain", file=sys.stderr)


if __name__ == "__main__":
    main()
