#!/usr/bin/env bash
# The start command: builds what is needed, then runs the app under Robolectric (see README.md).
#   ./start.sh [--activity CLASS] [--extra KEY[:long|int|bool]=VALUE]... [STEP]...   (steps: README "Start")
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
if [ ! -s target/test-classpath.txt ] || [ pom.xml -nt target/test-classpath.txt ]; then
  mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt >/dev/null
fi
cp=$(tr ':' '\n' < target/test-classpath.txt | grep -v '\.aar$' | paste -sd:)
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$cp" \
  quebec.artm.chrono.start.StartMain "$@"
