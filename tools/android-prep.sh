#!/usr/bin/env bash
# Prepares Android bits for a plain-Maven build (called by maven-antrun-plugin in generate-sources):
#  1. unpacks target/aars/main/*.aar: classes.jar + libs/*.jar -> target/classes, res/ + manifest -> target/aar/<name>/
#     and target/aars/test/*.aar classes -> target/test-classes
#  2. generates target/fwext (android:* resources newer than API 29, tools/gen_fwext.py) -> target/fwext.apk
#  3. runs aapt (v1) over app res + every AAR res -> target/resources.ap_, and writes an R.java for every library
#     package (target/generated-sources/aapt, tools/libr.py). The project's own R.java files are compiled instead of
#     aapt's for their packages; the numbers they give are pinned (tools/pins.py) and checked after aapt
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
export LC_ALL=C
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
MIN_SDK=21; TARGET_SDK=34
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# ---- 1. AARs   (unzip exit code 11 = "nothing matched", which is fine here)
uz() { unzip -q -o "$@" || [ $? -eq 11 ]; }
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
for f in "$T"/aars/main/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n; mkdir -p "$d"
  uz "$f" 'res/*' AndroidManifest.xml R.txt classes.jar 'libs/*.jar' -d "$d" 2>/dev/null
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then uz "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes" 2>/dev/null; fi
  done
done
for f in "$T"/aars/test/*.aar; do
  [ -f "$f" ] || continue
  d=$T/aar-test/$(basename "$f" .aar); mkdir -p "$d"
  uz "$f" classes.jar 'libs/*.jar' -d "$d" 2>/dev/null
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then uz "$j" -x 'META-INF/MANIFEST.MF' -d "$T/test-classes" 2>/dev/null; fi
  done
done

# aapt v1 cannot read some aapt2-era constructs in AAR res (<id>, <macro>, formats on android: attrs)
python3 "$BASE/tools/resfix.py" "$T"/aar/*/res

# ---- 2. framework extension (package "android", -x => package id 0x01, ids pinned by <public>): every android:*
# resource the AAR/app res use that API-29 framework-res.apk lacks, with its real id read from android-all's android.R
ANDROID_ALL=${ANDROID_ALL:-$(ls "$HOME"/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-*.jar | head -1)}
python3 "$BASE/tools/gen_fwext.py" "$ANDROID_ALL" "$T/fwext" "$APP_RES" "$T"/aar/*/res > "$T/fwext.log"; head -1 "$T/fwext.log"
aapt package -f -x -M "$T/fwext/AndroidManifest.xml" -S "$T/fwext/res" -I "$FW" \
     -F "$T/fwext.apk" 2>&1 | { grep -v -E 'ResourceType W|^$' || true; }

# ---- 3. aapt over app + libraries. Left-most -S wins on duplicates: app first, then material, appcompat, rest.
# The project's own R.java files (src/main/java/**/R.java) are compiled as they are: every resource they name
# that res/ or a library defines is pinned to its number (target/public-res/values/public.xml, tools/pins.py),
# and aapt's R for their packages is left out.
HAND_RS=($(find "$BASE/src/main/java" -name R.java | sort))
HAND_PKGS=" $(for r in "${HAND_RS[@]}"; do sed -n 's/^package \([^;]*\);.*/\1/p' "$r"; done | tr '\n' ' ')"
order() { ls -d "$T"/aar/*/ | sed 's#/$##' | awk '{p=3} /material/{p=1} /appcompat/{p=2} {print p" "$0}' | sort -k1,1n -k2 | cut -d' ' -f2; }
LIB_RES=(); PKGS=(); LIBR_ARGS=()
for d in $(order); do
  [ -d "$d/res" ] && LIB_RES+=("$d/res")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [[ "$HAND_PKGS" != *" $p "* ]]; then PKGS+=("$p"); LIBR_ARGS+=("$p=$d/R.txt"); fi
  fi
done
python3 "$BASE/tools/pins.py" public "$T/public-res/values/public.xml" "${HAND_RS[@]}" -- "$APP_RES" "${LIB_RES[@]}"
RES_ARGS=(-S "$APP_RES" -S "$T/public-res")
for r in "${LIB_RES[@]}"; do RES_ARGS+=(-S "$r"); done
rm -rf "$T/aapt-r" "$T/generated-sources/aapt" "$T/resources.ap_"; mkdir -p "$T/aapt-r" "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
     --min-sdk-version $MIN_SDK --target-sdk-version $TARGET_SDK \
     -M "$MANIFEST" "${RES_ARGS[@]}" -I "$FW" -I "$T/fwext.apk" \
     -J "$T/aapt-r" --output-text-symbols "$T/aapt-r" \
     -F "$T/resources.ap_" 2>&1 | { grep -v -E 'ResourceType W|^$|warning: Package not found for resource' || true; }
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
python3 "$BASE/tools/pins.py" check "$T/public-res/values/public.xml" "$T/aapt-r/R.txt"
# small per-library R classes (symbols from each AAR's R.txt, ids from the final table); several AARs may share a package
python3 "$BASE/tools/libr.py" "$T/aapt-r/R.txt" "$T/generated-sources/aapt" $(printf '%s\n' "${LIBR_ARGS[@]}" | awk -F= '{if(!($1 in s)){s[$1]=$0;o[++n]=$1}else{s[$1]=$1"="}} END{for(i=1;i<=n;i++)print s[o[i]]}')

# ---- 4. Robolectric (4.x reads /com/android/tools/test_config.properties from the test class path)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(ls -d "$T"/aar/*/ | wc -l) AARs, R for ${#PKGS[@]} library packages, $T/resources.ap_"
