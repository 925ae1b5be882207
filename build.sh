#!/bin/sh -e
T=target; C=$T/node_modules/@capacitor/android/capacitor/src/main; K=$T/classes; D=$T/dependency
npm i --prefix $T @capacitor/android@4.8.2; mvn -q dependency:copy-dependencies
R="-S src/main/res -S $C/res"; J=$K
for a in $D/*.aar; do
  x=${a%.aar}; unzip -qo $a -d $x; J=$J:$x/classes.jar
  [ -d $x/res ] && R="$R -S $x/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' $D/*/res/values/values.xml
mkdir -p $T/gen $K/com/android/tools; J=$J:$(ls $D/*.jar|tr '\n' :)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -A $C/assets $R -I $D/android-all-*.jar -J $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -F $T/app.apk
echo android_resource_apk=$PWD/$T/app.apk > $K/com/android/tools/test_config.properties
javac -d $K -cp $J $(find src $C/java $T/gen -name '*.java')
java -cp $J org.junit.runner.JUnitCore com.fenvelix.nutritionist.MainActivityTest
