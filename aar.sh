#!/bin/sh
# Unpacks each AAR's classes into classes/ and its resources into aar/<name>/res, then links all
# resources with Debian's aapt 1, writing R for the app, for every module package the code imports
# and for every AAR.
set -e
cd "$(dirname "$0")/target"
S=""; PK=""
for f in aar/*.aar; do
  n=${f%.aar}; rm -rf "$n"; mkdir -p "$n"; unzip -q -o "$f" -d "$n"
  [ -f "$n/classes.jar" ] && unzip -q -o "$n/classes.jar" -d classes -x 'META-INF/*'
  if [ -d "$n/res" ] && [ -n "$(ls "$n/res")" ]; then S="$S -S $n/res"; PK="$PK:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)"; fi
done
APP=com.calvera.application:com.calvera.conference:com.calvera.conferencework:com.calvera.doctor:com.calvera.examapply.xuzhou:com.calvera.home:com.calvera.learning:com.calvera.master:com.calvera.medical:com.calvera.membership:com.calvera.oa.hainan:com.calvera.vote.hainan:blockslot.lib
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ --extra-packages "$APP$PK"
