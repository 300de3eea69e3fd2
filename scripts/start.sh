#!/usr/bin/env bash
# Starts the app under Robolectric: the backend's stand-in, RiderApplication from the manifest,
# SecondActivity launched, a PNG of its window written (rider/target/start.png) and the text on
# the screen printed.
set -euo pipefail
cd "$(dirname "$0")/.."
missing=$(grep -E '^src/main/java/tormevan/app/(RiderApplication|features/SecondActivity)\.kt$' excluded-sources.txt || true)
if [ -n "$missing" ]; then
  echo "The program can't start yet: its start is not in the build. Still out:"
  echo "$missing"
  exit 1
fi
mvn -B -q test -Dtest=StartProgram#start -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
