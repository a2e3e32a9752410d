#!/usr/bin/env bash
# Build step run by Maven: unpacks the AARs (classes onto the class path), makes R and the resource
# APK with aapt, writes Robolectric's test_config.properties, and the host names and certificate
# that point the app's server names at the stub server on this machine.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
t=target
mkdir -p $t/classes $t/generated-sources/r $t/assets $t/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in $t/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$aar")"); fi
  [ -f "$d/classes.jar" ] && (cd $t/classes && jar xf "../../$d/classes.jar")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." $t/assets/
  [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $t/classes/META-INF
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  --extra-packages "$extra" -A $t/assets -J $t/generated-sources/r -F $t/resources.ap_ >/dev/null
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/$t/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=id.go.callelin.bkd.simoker
PROPS
echo "127.0.0.1 attendance.example api.example localhost" > $t/hosts
if [ ! -f $t/stub.p12 ]; then
  keytool -genkeypair -keystore $t/stub.p12 -storetype PKCS12 -storepass simoker -keypass simoker \
    -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=attendance.example \
    -ext SAN=dns:attendance.example,dns:api.example >/dev/null 2>&1
  keytool -exportcert -keystore $t/stub.p12 -storepass simoker -alias stub -file $t/stub.cer >/dev/null 2>&1
  keytool -importcert -noprompt -keystore $t/trust.p12 -storetype PKCS12 -storepass simoker -alias stub \
    -file $t/stub.cer >/dev/null 2>&1
fi
