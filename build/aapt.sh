#!/usr/bin/env bash
# Unzips the support-library AARs onto the class path and has aapt make R for the app and for each AAR.
set -e
t=$1; fres=$2
res=(); pkgs=()
for f in "$t"/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -q -o "$f" -d "$d"
  if [[ $f == *androidx.test.monitor.aar ]]; then out=$t/test-classes; else out=$t/classes; fi
  mkdir -p "$out"; [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$fres" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
# com.velnoren.Manifest is the app's own class: aapt's copy stays out.
rm -f "$t/generated-sources/r/com/velnoren/Manifest.java"
