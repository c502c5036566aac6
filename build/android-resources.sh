#!/usr/bin/env bash
# Build step (maven generate-sources): unpacks the AAR dependencies that maven-dependency-plugin copied to
# TARGET/aar, puts their classes into TARGET/classes (so that kotlinc and javac see them), rewrites their resources
# for Debian's aapt, and compiles them with src/main/res into com.DorvaLia.R, each library's R and the resource APK
# that Robolectric loads (named by com/android/tools/test_config.properties on the test class path).
set -euo pipefail
target=$(realpath "$1")
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars"
classes="$target/aar-classes"
# unpacked again whenever the set of AARs changes
stamp=$(ls "$target"/aar/*.aar | md5sum | cut -d' ' -f1)
if [ "$(cat "$classes/.done" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$aars" "$classes" "$target/resources.ap_"; mkdir -p "$aars" "$classes"
  for aar in "$target"/aar/*.aar; do
    d="$aars/$(basename "$aar" .aar)"
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # each library keeps its own Kotlin module file (rxbinding3 and rxbinding4 ship the same name)
      unzip -q -o "$jar" -d "$classes" -x 'META-INF/*.kotlin_module'
      for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
        mkdir -p "$classes/META-INF"; unzip -q -p "$jar" "$m" > "$classes/META-INF/$(basename "$d")-$(basename "$m")"
      done
    done
  done
  rm -f "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/MANIFEST.MF
  python3 "$top/build/jetify.py" "$classes" "$aars"
  python3 "$top/build/aar-res-rewrite.py" "$aars"
  echo "$stamp" > "$classes/.done"
fi
# target/classes starts from the AAR classes alone, so that no class of a file that has left the
# build stays visible to the compilers
rm -rf "$target/classes"; cp -a "$classes" "$target/classes"; rm "$target/classes/.done"
apk="$target/resources.ap_"
gen="$target/generated-sources/r"
if [ ! -f "$apk" ] || [ -n "$(find "$top/src/main/res" "$top/src/main/AndroidManifest.xml" -newer "$apk" | head -1)" ]; then
  res=(-S "$top/src/main/res")
  for d in "$aars"/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
  done
  rm -rf "$gen"; mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
    -I "$framework" -J "$gen" --output-text-symbols "$target" -F "$apk" --min-sdk-version 23 --target-sdk-version 34 2>&1 |
    { grep -v -e '^nothing matches overlay file' -e 'has no default translation' || true; }
  python3 "$top/build/r-classes.py" "$target/R.txt" "$aars" "$gen"
fi
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.DorvaLia
PROPS
