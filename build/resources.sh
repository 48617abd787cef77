#!/usr/bin/env bash
# Android's resource step, done with Debian's aapt (version 1) instead of Gradle:
# unpacks the AARs (classes into target/classes, res into target/aar-x), makes the libraries'
# res readable by aapt 1, compiles one resource table with an R class per package, and tells
# Robolectric where the manifest and the resource table are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
pkgs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
        's/<id\s+name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
         s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g;
         s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]*")/$1$2/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
[ -d stubs/res ] && res_args+=(-S stubs/res) && pkgs+=(com.superlab.replaylib)
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -F $T/resources.ap_ -J $T/generated-sources/r --extra-packages "$extra"
# The first commit holds these two R classes itself.
rm -f $T/generated-sources/r/norlalio/newappy/media/bassbooster/plus/R.java \
      $T/generated-sources/r/radio/fm/live/online/podcasts/player/free/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=norlalio.newappy.media.bassbooster.plus
PROPS
