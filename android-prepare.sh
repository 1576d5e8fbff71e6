#!/bin/sh
# android-prepare.sh <basedir> <build dir> <framework-res.apk>, run by the pom: puts the AARs'
# classes on the class path, runs aapt over the app's res and the AARs' (the app's wins) for R and
# the resource apk, and writes Robolectric's test_config.
set -eu
BASE=$1; T=$2; FW=$3
APP_PKG=com.dranenex.newspaperbd
SKIP_PKGS=" $APP_PKG androidx.cardview "   # androidx.cardview.R is checked in under src/main/java

AAR_DIR=$T/aar; GEN=$T/generated-sources/r
rm -rf "$AAR_DIR" "$GEN"
mkdir -p "$AAR_DIR" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
MAIN=$(list "$T/aar-main.txt")

RES_ARGS=""; PKGS=""
for aar in $(list "$T/aar-test.txt"); do
  dir=$AAR_DIR/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  if printf '%s\n' "$MAIN" | grep -qxF "$aar"; then dest=$T/classes; main=1; else dest=$T/test-classes; main=0; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  [ $main = 1 ] || continue
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  case "$SKIP_PKGS" in *" $pkg "*) continue;; esac
  if [ -d "$dir/res" ]; then RES_ARGS="$RES_ARGS -S $dir/res"; fi
  if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -aqF "$(echo "$pkg" | tr . /)/R\$"; then
    PKGS=${PKGS:+$PKGS:}$pkg
  fi
done

# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --extra-packages "$PKGS" \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" $RES_ARGS \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOP
