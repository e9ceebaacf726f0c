#!/usr/bin/env bash
# The start command: builds the app, then runs stubs/start/standin/GameStart (the engine's part)
# with the script file given, or with standard input.
set -euo pipefail
args=()
[ $# -gt 0 ] && args=("$(realpath "$1")")
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/start.cp -Dmdep.includeScope=test >&2
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dsun.net.http.allowRestrictedHeaders=true -cp "target/test-classes:target/classes:$(cat target/start.cp)" standin.GameStart "${args[@]}"
