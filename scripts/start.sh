#!/usr/bin/env bash
# Starts the app under Robolectric: RiderApplication from the manifest, SecondActivity launched,
# a PNG of its window written and the text on the screen printed.
set -euo pipefail
cd "$(dirname "$0")/.."
missing=$(grep -E '^src/main/java/tormevan/app/(RiderApplication|features/SecondActivity)\.kt$' excluded-sources.txt || true)
if [ -n "$missing" ]; then
  echo "The program can't start yet: its start is not in the build. Still out:"
  echo "$missing"
  exit 1
fi
echo "The start is in the build, but its launcher is not written yet."
exit 1
