package stubs.server;

import static stubs.server.StandInServer.Kind.RAW;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the stand-in server (see StandInServer): what the app's services fetch outside the
 * screens. The update package that AppVersionService downloads (the "url" of version.json, under
 * download/): a small zip generated for the version the data file announces. The push ids the app
 * uploads are kept by EndpointsStart (bapi/sys/up_push_code by device, /xdq/common/up_push_code by
 * session).
 */
final class EndpointsPush {
    /** Size of the filler entry, so that a download reports progress in several steps. */
    static final int APK_FILLER = 48 * 1024;

    private EndpointsPush() {
    }

    static void register(StandInServer s) {
        s.route("download", RAW, (st, rq) -> {
            Map<String, Object> v = st.data("version.json");
            return apk(rq.path.substring(rq.path.lastIndexOf('/') + 1), String.valueOf(v.get("version_name")),
                    ((Number) v.get("version_code")).intValue());
        });
    }

    /** A zip laid out like a package: a manifest naming the version and a filler asset. */
    static byte[] apk(String name, String versionName, int versionCode) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            z.write(("Manifest-Version: 1.0\nName: " + name + "\nVersion-Name: " + versionName + "\nVersion-Code: "
                    + versionCode + "\n").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
            ZipEntry filler = new ZipEntry("assets/filler.bin");
            filler.setMethod(ZipEntry.STORED);
            byte[] b = new byte[APK_FILLER];
            new Random(versionCode).nextBytes(b);
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(b);
            filler.setSize(b.length);
            filler.setCrc(crc.getValue());
            z.putNextEntry(filler);
            z.write(b);
            z.closeEntry();
        }
        return out.toByteArray();
    }
}
