#!/usr/bin/env bash
# Starts the app as its host does: the backend stand-in as its own process on this machine, then
# the Application and the launcher WelcomeActivity under Robolectric (stubs/host/start/StartApp.java),
# printing what the screen shows and saving it to target/start/*.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
LOG=target/backend.log
java -cp "target/test-classes:$(cat target/test-cp.txt)" backend.Backend 0 > "$LOG" 2>&1 < <(sleep 100000) &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null' EXIT
for _ in $(seq 100); do grep -q 'listening on' "$LOG" && break; sleep 0.1; done
URL=$(sed -n 's/.*listening on //p' "$LOG")
echo "backend stand-in: $URL"
mvn -B -q surefire:test -Dtest=StartApp -Dlogistics.api.url="$URL" -DtrimStackTrace=false \
    -Dsurefire.reportFormat=plain -DredirectTestOutputToFile=false
