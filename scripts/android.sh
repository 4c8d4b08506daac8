#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks each AAR of target/aar into
# target/classes and links the app's resources with the AARs' by Debian's aapt into the R classes
# (target/generated-sources/aapt) and the resource package target/app.ap_ that Robolectric loads.
# Ids that AppResources and StyleKitResources hold are pinned with a generated public.xml.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-unpacked $t/app-res $t/generated-sources/aapt
mkdir -p $t/aar-unpacked $t/classes $t/app-res $t/generated-sources/aapt

libs=() packages=()
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $t/classes && rm -f $t/classes/META-INF/MANIFEST.MF
    done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # The support library's resources stand in androidx under the same names: only its R is made.
    case $package in android.support.*|android.arch.*) packages+=("$package"); continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 does not know the short <id name=""/> form of newer AARs.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        libs+=(-S "$dir/res")
        packages+=("$package")
    fi
done
# The app's own R also stands under the packages its sources import it from.
packages+=(biz.welrodor.stylekit biz.welrodor.app.network biz.welrodor.app.utils)
extra=$(IFS=:; echo "${packages[*]}")

link() {
    aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
        -S $t/app-res "${libs[@]}" -A src/main/assets -I "$framework" \
        --extra-packages "$extra" -J $t/generated-sources/aapt -F $t/app.ap_ "$@"
}

cp -r src/main/res/. $t/app-res/
mkdir -p $t/app-res/values $t/symbols
link --output-text-symbols $t/symbols >/dev/null
# Pin every resource that the tables name and the app defines to the table's id; the ids are
# declared here too, as aapt pins no id that only a layout makes. A resource that only an AAR
# defines keeps the id aapt gives it.
for s in "${libs[@]}"; do [ "$s" = -S ] || cat "$(dirname "$s")/R.txt" 2>/dev/null; done > $t/symbols/libs.txt
awk '
    FNR == 1 { file++ }
    file == 1 { defined[$2 " " $3] = 1; next }
    file == 2 { lib[$2 " " $3] = 1; next }
    /static final class|static class/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
    type != "styleable" && /public static (final )?int [A-Za-z0-9_]+ = [0-9]+;/ {
        match($0, /int [A-Za-z0-9_]+ = [0-9]+/); split(substr($0, RSTART + 4, RLENGTH - 4), kv, " = ")
        key = type " " kv[1]
        if (!(key in defined) || (type != "id" && key in lib)) next
        name = kv[1]
        if (type == "style") gsub("_", ".", name)
        if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name
        printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, kv[2]
    }
' $t/symbols/R.txt $t/symbols/libs.txt src/main/java/biz/welrodor/app/AppResources.java \
    src/main/java/biz/welrodor/stylekit/StyleKitResources.java > $t/pins.txt
{ echo '<resources>'; cat $t/pins.txt; echo '</resources>'; } > $t/app-res/values/public.xml
rm -rf $t/generated-sources/aapt/*
link

mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=biz.welrodor.app
EOF
