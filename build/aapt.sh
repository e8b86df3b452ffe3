#!/bin/bash
# Resource step of the build: puts each unpacked AAR's classes on the class path (target/classes),
# makes R.java for the app and every library package, and the resource APK that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target; A=$T/aars
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(); pk=()
for f in $A/*.aar; do
  d=${f%.aar}; [ -d $d ] || unzip -qo $f 'classes.jar' 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null)
  [ -d $d/res ] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && pk+=($p)
done
aapt package -f -m -J $T/generated-sources/r -F $T/resources.ap_ -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages $(IFS=:; echo "${pk[*]}")
printf 'android_resource_apk=%s\nandroid_custom_package=com.dalvenor.legacytour\n' "$PWD/$T/resources.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
