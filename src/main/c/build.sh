#!/bin/sh
# Builds libLoanCalculator.so (the native side of com.ixtetix.swig) into OUTDIR.
# Usage: sh src/main/c/build.sh OUTDIR
# SWIG's Java output is discarded: the project keeps its own proxies; only the *_wrap.c is used.
set -e
OUTDIR=${1:?usage: build.sh OUTDIR}
SRC=$(cd "$(dirname "$0")" && pwd)
if [ -z "$JAVA_HOME" ]; then
  JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
if [ ! -f "$JAVA_HOME/include/jni.h" ]; then
  echo "build.sh: no jni.h under JAVA_HOME=$JAVA_HOME" >&2
  exit 1
fi
mkdir -p "$OUTDIR"
TMP=$(mktemp -d)
trap 'rm -rf "$TMP"' EXIT
for i in "$SRC"/*.i; do
  m=$(basename "$i" .i)
  [ "$m" = common ] && continue
  mkdir -p "$TMP/$m"
  swig -java -package com.ixtetix.swig -I"$SRC" -outdir "$TMP/$m" -o "$TMP/${m}_wrap.c" "$i"
done
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -I"$SRC" \
  -o "$OUTDIR/libLoanCalculator.so" "$TMP"/*_wrap.c "$SRC"/*.c -lm
