#!/usr/bin/env bash
# Lays out the run folder (this checkout): the PostgreSQL tools under pgsql/bin, jdk, the two
# jars with their lib/, save/ and tampon/. pgsql/data and pgsql/bin/etimil are made by the
# program's own first-run setup.
set -eu
cd "$(dirname "$0")"
PGBIN=${PGBIN:-/usr/lib/postgresql/15/bin}
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for tool in initdb pg_ctl psql createdb dropdb pg_dump postgres; do
  ln -sfn "$PGBIN/$tool" "pgsql/bin/$tool"
done
ln -sfn "$JAVA_HOME" jdk
mkdir -p save tampon
mvn -B -q package -DskipTests
cp target/EDBM.jar EDBM.jar
cp target/EDBM-MULTI.jar MULTI.jar
rm -rf lib && cp -r target/lib lib
