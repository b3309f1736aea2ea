#!/usr/bin/env bash
# Unzips each copied AAR: classes.jar (and libs/*.jar) into target/classes, everything else into
# target/aars/<name>/ so that aapt can read its res/ and manifest.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="aars/$name"
  rm -rf "$out"; mkdir -p "$out"
  unzip -q -o "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes
  done
  # Debian's aapt is older than these AARs: make their values readable to it.
  if [ -d "$out/res" ]; then
    find "$out/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e '/android:lStar/d' \
      -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g'
    # lStar is newer than its framework; an id used before its @+id is declared is refused too.
    find "$out/res" -name '*.xml' -print0 | xargs -0 -r sed -i -e '/android:lStar/d' -e 's|"@id/|"@+id/|g'
  fi
done
