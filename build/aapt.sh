#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and target/aar-test: their classes go to
# target/classes (test-only ones to target/test-classes) without overwriting the app's own, and
# aapt makes R.java for the app and each library, and target/resources.ap_ that Robolectric loads.
set -euo pipefail
t=target
res=() packages=()
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    dest=$t/classes
    [[ $aar == $t/aar-test/* ]] && dest=$t/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qn "$jar" -d "$dest"
    done
    if [ -d "$dir/res" ] && [ $dest = $t/classes ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -A src/main/assets -J $t/generated-sources/r -F $t/resources.ap_
