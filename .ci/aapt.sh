#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes where javac, kotlinc and Robolectric
# see them, and has Debian's aapt make every R and the resource apk that Robolectric reads.
set -euo pipefail
T=${T:-target}; AARS=${AARS:-target/aars}
rm -rf "$T/aar" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" \
  "$T/test-classes/com/android/tools"
res=(-S src/main/res); [ -d stubs/res ] && res+=(-S stubs/res)
pkgs=cn.welnetra.uppc:com.lzy.imagepicker:com.lzy.widget:com.hyphenate.easeui
for a in "$AARS"/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$pkgs" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.brivomex.imaster.jingdong
P
