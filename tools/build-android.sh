#!/bin/bash
# Called by the pom in generate-sources: puts the AARs' classes on the class paths, makes R and the
# resource APK with Debian's aapt, tells Robolectric where they are, and builds the host libraries
# (the engine stand-in and the FMOD placeholders) that MainActivity loads.
# Arguments: the project's root, its build folder, the JDK's home.
set -euo pipefail
root=$1 target=$2 jdk=$3
unpacked=$target/aar-unpacked
rm -rf "$unpacked" && mkdir -p "$unpacked" "$target/classes" "$target/test-classes"
resources=() packages=()
for aar in "$target"/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")") dir=$unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ "$scope" = test ]; then classes=$target/test-classes; else classes=$target/classes; fi
    unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    [ "$scope" = test ] && continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ]; then
        # Debian's aapt does not take <id name="..."/>; the same resource written as an item is read.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        resources+=(-S "$dir/res")
    fi
done
[ -d "$root/src/main/res" ] && resources=(-S "$root/src/main/res" "${resources[@]}")
mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${resources[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/aapt" -F "$target/resources.apk"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.garnotix.sworcery
PROPERTIES
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$target/native/libcheckupdate.so" "$root/stubs/native/checkupdate.c"
for library in fmod fmodstudio; do
    echo "/* Placeholder for the FMOD audio library: this host plays no sound. */" |
        gcc -shared -fPIC -x c -o "$target/native/lib$library.so" -
done
