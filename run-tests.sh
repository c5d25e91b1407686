#!/usr/bin/env bash
# Builds and tests on a clean checkout: lays out the run folder, starts Xvfb, runs the tests from
# the run folder (they set the program up and start its server as the program does) and stops
# what was started. Run it as a normal user in group postgres.
set -eu
cd "$(dirname "$0")"
bash setup-run-folder.sh
export DISPLAY=${TEST_DISPLAY:-:97}
export PATH="$PWD/stubs:$PATH"
Xvfb "$DISPLAY" -screen 0 1600x1200x24 >/dev/null 2>&1 &
xvfb=$!
stop() {
  [ -d pgsql/data ] && pgsql/bin/pg_ctl -D pgsql/data stop -m fast >/dev/null 2>&1 || true
  kill "$xvfb" 2>/dev/null || true
}
trap stop EXIT
sleep 1
mvn -B test
