#!/usr/bin/env bash
# The start command: builds what is needed, then runs the app under Robolectric (see README.md).
#   ./start.sh [--activity CLASS] [--extra KEY[:long|int|bool]=VALUE]... [STEP]...   (steps: README "Start")
set -euo pipefail
cd "$(dirname "$0")"
# Builds only when a file under src/, stubs/, build/ or pom.xml is newer than the last build that passed.
stamp=target/start-built.stamp
if [ ! -f "$stamp" ] || [ -n "$(find src stubs build pom.xml -newer "$stamp" -print -quit)" ]; then
  started=$(date +%s)
  mvn -q -B test-compile
  touch -d "@$started" "$stamp"
fi
if [ ! -s target/test-classpath.txt ] || [ pom.xml -nt target/test-classpath.txt ]; then
  mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt >/dev/null
fi
cp=$(tr ':' '\n' < target/test-classpath.txt | grep -v '\.aar$' | paste -sd:)
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$cp" \
  quebec.artm.chrono.start.StartMain "$@"
