#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project root, after the AARs are copied to target/aar:
# puts each AAR's classes in target/classes, compiles and links every resource with Debian's aapt2
# against framework-res.apk, writes the R classes of the library packages and Robolectric's config.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/res" "$t/assets" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

# The committed R classes are the ones compiled for their packages: pin each id to their values.
awk '/ class / { for (i = 1; i < NF; i++) if ($i == "class") type = $(i + 1) }
     / static int [a-zA-Z]/ && type != "styleable" {
         name = $4; value = $6; sub(";", "", value)
         if (type == "style") gsub("_", ".", name)
         if (value !~ /^0x/) value = sprintf("0x%08x", value)
         print "com.zalbetor.online:" type "/" name " = " value }' \
    src/main/java/com/zalbetor/online/R.java src/main/java/androidx/cardview/R.java > "$t/res/stable-ids.txt"

libs=() packages=()
for aar in "$t"/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$t/classes"
    [ -d "$d/res" ] || continue
    rm -rf "$d"/res/*-v31
    aapt2 compile --dir "$d/res" -o "$d.zip"
    libs+=(-R "$d.zip")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ "$package" = androidx.cardview ] || packages+=("$package")
done

aapt2 compile --dir src/main/res -o "$t/res/app.zip"
extra=$(IFS=:; echo "${packages[*]:1}")
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    "$t/res/app.zip" "${libs[@]}" --auto-add-overlay --stable-ids "$t/res/stable-ids.txt" -o "$t/res/app.apk" \
    --java "$t/generated-sources/r" --custom-package "${packages[0]}" --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/res/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
EOF
