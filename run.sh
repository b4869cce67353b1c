#!/usr/bin/env bash
# Starts the app here: builds if needed, starts the backend stand-in (stubs/server) on 127.0.0.1,
# then runs the app under Robolectric from the manifest's Application and launcher activity
# (ProgramMain), which prints the texts of the screen that shows and saves it under target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
command -v aapt >/dev/null || bash scripts/install-android-tools.sh
PORT=${PORT:-8090}
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
CP=target/test-classes:target/classes:$(cat target/classpath.txt)
java -cp "$CP" com.rentera.stub.server.StubServer "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break; sleep 0.2; done
java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Drentera.server="http://127.0.0.1:$PORT" -cp "$CP" com.rentera.labor.ProgramMain
