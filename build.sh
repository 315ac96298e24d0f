#!/bin/sh -e
mvn -q -B test-compile dependency:copy-dependencies
D=target/dependency
awk '/class/ { t = $5 } /0x7f/ { print "com.renrania.books102463:" t "/" $4 " = " $6 }' src/main/java/com/renrania/books102463/R.java | tr -d ';' > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $D/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
unzip -p $D/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn -B test
