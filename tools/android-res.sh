#!/bin/bash
# Android resources + AAR classes; run by exec-maven-plugin at generate-sources.
# In:  target/aars/main/*.aar, target/aars/test/*.aar  (maven-dependency-plugin copy-dependencies)
# Out: each AAR's classes.jar (+ libs/*.jar) unzipped into target/classes (test AARs: target/test-classes);
#      R.java for the app and for every library package that has an R.txt, in target/generated-sources/r;
#      target/resources.ap_ (compiled manifest + resources + assets) that Robolectric loads.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian android-framework-res = API 29

# Rewrite the few aapt2-only / API 30+ constructs in one AAR's res/ so that aapt v1 links them.
fix_res() {
  local r=$1 macros
  rm -rf "$r"/*-v3[0-9]*        # v30+ folders use API 30+ framework names (@android:color/system_*, ...)
  macros=$(sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\b#\2#g|p' "$r"/values/values.xml 2>/dev/null || true)
  find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e '/<macro name=/d' \
    -e 's|<attr format="[^"]*" name="android:\([^"]*\)"/>|<attr name="android:\1"/>|g' \
    -e 's|<attr name="android:\([^"]*\)" format="[^"]*"/>|<attr name="android:\1"/>|g' \
    -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
    -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' \
    ${macros:+-e "$macros"}
  # aapt2 accepts forward "@id/x" references in layouts/menus/xml; aapt v1 wants "@+id/x"
  find "$r" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's|"@id/|"@+id/|g'
}

rm -rf "$T/aar" "$T/generated-sources/r" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
res=()
declare -A rtxt=()
for aar in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  case "$aar" in */test/*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$out"; done
  case "$aar" in */test/*) continue ;; esac
  if [ -d "$d/res" ]; then fix_res "$d/res"; res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"
  fi
done

assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" \
  --extra-packages com.elrino.firstopen:com.elrino.firstopen.vsltemplate1:com.elrino.firstopen.vsltemplate2:com.elrino.firstopen.vsltemplate4 \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# One R class per library package: the symbols of the library's own R.txt, with the final values
# from the app's table target/R.txt (as the Android Gradle plugin does).
for pkg in "${!rtxt[@]}"; do
  dir="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; jt[$2 " " $3] = $1; next }
    !(($2 " " $3) in val) { miss++; next }
    !seen[$2 " " $3]++ { body[$2] = body[$2] "    public static final " jt[$2 " " $3] " " $3 " = " val[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (c in body) print "  public static final class " c " {\n" body[c] "  }"
      print "}"
      if (miss) printf "android-res: %s.R: %d symbols have no resource (v30+ only, or gone in newer deps)\n", pkg, miss > "/dev/stderr"
    }' "$T/R.txt" ${rtxt[$pkg]} > "$dir/R.java"
done
