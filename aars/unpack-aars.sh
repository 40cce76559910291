#!/usr/bin/env bash
# Unzips every AAR copied to $T/aar-files into $T/aar/<group.artifact>/ and merges every
# classes.jar and libs/*.jar into $T/classes (this module's jar = all AAR classes).
set -euo pipefail
T=${1:-target}
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$T/aar/$n"
  unzip -q -o "$f" -d "$T/aar/$n"
  for j in "$T/aar/$n/classes.jar" "$T"/aar/"$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
done
echo "unpacked $(ls "$T/aar" | wc -l) AARs; $(find "$T/classes" -name '*.class' | wc -l) classes"
