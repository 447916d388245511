#!/usr/bin/env bash
# Run by Maven (phase initialize): unpacks the AARs that maven-dependency-plugin copied, puts their
# classes on the class path (target/classes, target/test-classes), compiles the app's and the
# libraries' resources with Debian's aapt2 into target/resources.ap_ and the libraries' R classes,
# and tells Robolectric where the manifest and the resources are.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() packages=()
unpack() { # $1 = aar, $2 = folder its classes go to
  local d=$t/aar/$(basename "$1" .aar) jar
  unzip -qo "$1" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -d "$2"; done
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$d/res.zip"
    res+=(-R "$d/res.zip")
  fi
  if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
}
for a in "$t"/aars/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/test-aars/*.aar; do unpack "$a" "$t/test-classes"; done
extra=$(IFS=:; echo "${packages[*]}")
aapt2 compile --dir src/main/res -o "$t/app-res.zip"
aapt2 link -o "$t/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --java "$t/generated-sources/r" --auto-add-overlay --non-final-ids --extra-packages "$extra" "${res[@]}" "$t/app-res.zip"
# The R classes of these two packages are committed in src/main/java.
rm -f "$t/generated-sources/r/com/elrato/qrcodebar/R.java" "$t/generated-sources/r/androidx/lifecycle/extensions/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.elrato.qrcodebar
EOF
