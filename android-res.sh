#!/bin/sh
# Build step of pom.xml, called by exec-maven-plugin: $1 = ${project.build.directory}, cwd = ${basedir}.
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes.jar on the
# class path (target/classes; test-scope AARs -> target/test-classes), runs Debian's aapt
# to make R.java (app + library packages) and the resource apk, and writes Robolectric's
# com/android/tools/test_config.properties.
set -eu
B=$1; APP_PKG=com.seldetix.waimai
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$B/aar" "$B/generated-sources/r"
mkdir -p "$B/aar" "$B/generated-sources/r" "$B/classes" "$B/test-classes/com/android/tools"
RES="" EXTRA=""
for scope in compile test; do
  out="$B/classes"; [ "$scope" = test ] && out="$B/test-classes"
  for f in "$B/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d="$B/aar/$(basename "$f" .aar)"
    unzip -qo "$f" -d "$d"
    unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out"; done
    [ "$scope" = compile ] || continue
    if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
    if [ -s "$d/R.txt" ]; then
      EXTRA="$EXTRA $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
    fi
  done
done
EXTRA=$(echo $EXTRA | tr ' ' '\n' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -I "$FW" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_" --extra-packages "$EXTRA"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$APP_PKG
PROPS
