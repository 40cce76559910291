#!/usr/bin/env bash
# aapt (Debian's, v1) -> R.java for the app package and every AAR package, plus a resources APK.
# usage: aapt.sh <project root (holds src/main and tools/)> <build dir> <dir holding unpacked AARs>
set -euo pipefail
B=$1; T=$2; AARS=$3
FW=/usr/share/android-framework-res/framework-res.apk     # API 29, from package android-framework-res
OUT_R=$T/generated-sources/r; PATCHED=$T/aar-res; rm -rf "$OUT_R" "$PATCHED"; mkdir -p "$OUT_R" "$PATCHED"
# aapt v1 knows no res/navigation: stage the app res with the graphs as xml resources (@navigation/ refs -> @xml/);
# R.navigation is added below with the same ids
APPRES=$T/app-res; rm -rf "$APPRES"; cp -r "$B/src/main/res" "$APPRES"
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"; mv "$APPRES"/navigation/*.xml "$APPRES/xml/"; rmdir "$APPRES/navigation"
  grep -rl '@navigation/' "$APPRES" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
RES_ARGS=(-S "$APPRES"); PKGS=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # copy, so that we may patch attributes newer than framework-res.apk (API 29) knows
    cp -r "$d/res" "$PATCHED/$n"; RES_ARGS+=(-S "$PATCHED/$n")
  fi
done
# aapt2-isms -> aapt1; NEWER_ATTRS: android attrs newer than API 29 to drop (androidx.core >= 1.7 has android:lStar, API 31)
python3 "$B/tools/patch-res.py" "$PATCHED" "${NEWER_ATTRS-lStar}"
EXTRA=$(IFS=:; echo "${PKGS[*]}"):br.com.evdalor.emojilibrary:com.facebook   # + the in-tree emoji library reads its own R; four bindings read com.facebook.R.id.title
mkdir -p "$T/res-apk"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FW" \
  --extra-packages "$EXTRA" -J "$OUT_R" -F "$T/res-apk/resources.ap_" \
  --min-sdk-version 21 --target-sdk-version 29
echo "aapt: R.java files: $(find "$OUT_R" -name R.java | wc -l)"
if [ -d "$B/src/main/res/navigation" ]; then
  python3 - "$OUT_R" "$B/src/main/res/navigation" <<'PY'
import os, re, sys
rj = os.path.join(sys.argv[1], 'me', 'solvotix', 'android', 'R.java'); s = open(rj).read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', s, re.S).group(1)
ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', xml))
names = [f[:-4] for f in sorted(os.listdir(sys.argv[2])) if f.endswith('.xml')]
body = ''.join('        public static final int %s=%s;\n' % (n, ids[n]) for n in names)
s = s.rstrip().rstrip('}') + '    public static final class navigation {\n' + body + '    }\n}\n'
open(rj, 'w').write(s)
PY
fi
python3 "$B/tools/fix-r.py" "$AARS" "$OUT_R" | tail -1
# Robolectric binary resources: it reads com/android/tools/test_config.properties from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$APPRES
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/res-apk/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
PROPS
