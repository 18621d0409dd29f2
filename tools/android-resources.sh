#!/usr/bin/env bash
# Run by Maven (generate-sources) with the build directory. Maven puts no AAR on a class path:
# their classes are unpacked into target/classes (test-scope ones into target/test-classes).
# Debian's aapt then builds sip.pigeon.R, the libraries' R classes and the resource apk that
# Robolectric loads (named in com/android/tools/test_config.properties, with the manifest, from
# which Robolectric registers the receivers).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar-unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=$work/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    if [ "$scope" != test ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # aapt 1 reads neither <id name="x"/> in values files nor API 31's android:lStar.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
            -e 's#<id name=\("[^"]*"\)\s*/>#<item type="id" name=\1/>#g' -e '/android:lStar/d' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --custom-package sip.pigeon \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$target/resources.apk" \
    "$base/src/main/AndroidManifest.xml" > "$target/test-classes/com/android/tools/test_config.properties"
