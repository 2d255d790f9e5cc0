#!/usr/bin/env bash
# Run by the build in generate-sources, after target/aars holds each Android archive (AAR): each is
# unpacked, its classes go into target/classes, their resources and the app's go through Debian's aapt
# into R (target/generated-sources/r) and target/resources.ap_, and Robolectric is told where
# those are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
out=target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=()
for file in "$out"/aars/*.aar; do
    aar="${file%.aar}/"
    rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && (cd "$out/classes" && unzip -qo "$top/$jar")
    done
    [ -n "$(ls -A "${aar}res" 2>/dev/null)" ] && res+=(-S "${aar}res")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages android.support.v7.appcompat:com.edmodo.cropper "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$top/$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
PROPS
