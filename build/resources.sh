#!/usr/bin/env bash
# Build step run by Maven in generate-sources, after the library AARs were copied to target/aars
# (main) and target/aars-test (main and test). It unpacks each AAR's classes onto the class path,
# compiles the app's and the libraries' resources with Debian's aapt (v1) into R.java and
# target/resources.ap_, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res=() packages=()
for aar in "$T"/aars-test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    unzip -qo "$aar" -d "$dir"
    # Test-only AARs (androidx.test, pulled in by Robolectric) go on the test class path alone.
    classes=$T/classes
    [ -e "$T/aars/$name.aar" ] || classes=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ -e "$T/aars/$name.aar" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -d "$dir/res" ] || continue
    # aapt v1 knows neither <id name=".."/> nor a format on an android: attr in a styleable, and
    # needs the ids that layouts use as @id/ before any @+id declares them.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/(<attr) format="[^"]*" (name="android:)/\1 \2/g' {} +
    mkdir -p "$dir/res/values"
    { echo '<resources>'
      sed -n 's/^int id \([^ ]*\) .*/<item type="id" name="\1"\/>/p' "$dir/R.txt"
      echo '</resources>'; } > "$dir/res/values/aapt-ids.xml"
    res+=(-S "$dir/res")
done

# Leftmost -S wins: the app, then material over appcompat over the rest.
ordered=()
for r in "${res[@]}"; do case "$r" in *material-*) ordered=(-S "$r" "${ordered[@]}");; esac; done
for r in "${res[@]}"; do case "$r" in *appcompat-1*) ordered+=(-S "$r");; esac; done
for r in "${res[@]}"; do case "$r" in -S|*material-*|*appcompat-1*) ;; *) ordered+=(-S "$r");; esac; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${ordered[@]}" -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.elredor.agenda2
EOF
