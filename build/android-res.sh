#!/bin/bash
# Makes what the Android Gradle plugin would: puts the classes of every AAR dependency on the
# class path (unzipped into target/classes, or target/test-classes for the test-only ones), runs
# Debian's aapt once to generate R for the app, each library and krt.wid.http, plus the resource
# APK, and tells Robolectric where that APK is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes $GEN $T/aar-x

unpack() { # aar, classes dir
    local name d
    name=$(basename "$1" .aar); d=$T/aar-x/$name
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$1" -d "$d"
        # aapt v1 does not take <id name="x"/> in values; write it the older way.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$2"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES+=(-S "$d/res")
        PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
}

RES=(); PKGS=()
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do unpack "$a" $T/test-classes; done
PKGS+=(krt.wid.http)

aapt package -f -m -J $GEN -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    --auto-add-overlay -I "$FRAMEWORK" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.lanbemex.jz
PROPS
