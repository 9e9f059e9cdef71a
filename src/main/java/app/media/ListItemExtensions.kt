/*
 * Reads a ChaCha20Poly1305Key record into a parameters object. The record's type URL must match
 * exactly, or an IllegalArgumentException is thrown. Its payload is read through j82.A, and only a
 * version of 0 is accepted. The record's g code is mapped through a fixed table to an output
 * prefix type. Any xd2 raised while reading becomes a GeneralSecurityException.
 */
package app.media

import app.download4.DownloadInfo
import co.n_2
import ed.jb_2
import java.security.GeneralSecurityException
import kd.e0_2
import kd.w0_2
import yc.i42
import yc.j52
import yc.j82
import yc.jb2
import yc.l52
import yc.nb_2
import yc.u12
import yc.v12
import yc.xd2
import yc.yc2
import yc.ze_2

class ListItemExtensions : w0_2, i42 {

    @Throws(GeneralSecurityException::class)
    override fun a(pr: l52): jb2 {
        // Checked before any parsing, so a record of another key type fails without touching its
        // payload.
        if ((pr as j52).c != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") throw IllegalArgumentException(
            "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
        try {
            val format: j82 = j82.A(
                (pr as j52).e,
                yc2.c
            )
            // Any nonzero version is rejected, for example 1.
            if (format.x() != 0) throw GeneralSecurityException("Only version 0 keys are accepted")

            val code: Int = (pr as j52).g
            // Mapped results 2 and 4 both give v12.c. Results outside 1 to 4 throw, and the
            // message includes n_2.a of the raw code.
            val prefixType: v12 = when (v.g_2.b(code)) {
                1 -> v12.b
                2 -> v12.c
                3 -> v12.d
                4 -> v12.c
                else -> throw GeneralSecurityException(
                    "Unable to parse OutputPrefixType: " + n_2.a(
                        code
                    )
                )
            }

            // The result combines the chosen prefix type, a value derived from the format's
            // B().e(), and the record's h field.
            return u12.b(
                prefixType,
                nb_2.d(
                    format.B().e()
                ),
                (pr as j52).h
            )
        } catch (e: xd2) {
            throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
        }
    }

    override fun zza_2(): Any {
        return jb_2.d.zza().zzb()
    }

    /**
     * Both instance and altInstance are separate objects of this class, and defaultValue is built
     * as ze_2(2).
     */
    companion object {
        @JvmField
        val instance = ListItemExtensions()

        @JvmField
        val defaultValue = ze_2(2)

        @JvmField
        val altInstance = ListItemExtensions()
    }
}
