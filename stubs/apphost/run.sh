#!/usr/bin/env bash
# The host's start command: builds the app, then starts the server stand-in and the app under Robolectric.
# Actions come from the file given, else from standard input (see HostMain.kt); the screen goes to stdout,
# the app's log to stderr. Example: bash stubs/apphost/run.sh stubs/apphost/example.txt
set -euo pipefail
cd "$(dirname "$0")/../.."
export JAVA_HOME=${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -1)}
B=target-host
mvn -q -B -Dbuild.dir=$B -DskipTests test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=$B/cp.txt >&2 < /dev/null
exec "$JAVA_HOME/bin/java" --enable-native-access=ALL-UNNAMED --add-opens=java.base/java.io=ALL-UNNAMED -cp "$B/classes:$(cat $B/cp.txt):$B/aar/monitor/classes.jar" apphost.HostMainKt "$@"
