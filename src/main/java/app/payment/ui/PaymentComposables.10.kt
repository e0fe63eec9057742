package app.payment.ui

import app.receipt.PaymentReceiptDataModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.ads.b80
import com.google.android.gms.internal.ads.li1
import com.google.android.gms.internal.ads.r0_2
import com.google.android.gms.internal.ads.rc1
import com.google.android.gms.internal.ads.t0_2
import com.google.android.gms.internal.ads.zzcf

import dagger.MembersInjector

import app.galsatro.j3_2

import u0.e0_2
import u0.z2_2

import app.payment.ui.ApplicationScopeHolder
import app.theme.appColors
import app.resources.StringResources2

abstract class PaymentComposables : MembersInjector<Any> {

    companion object {

        /**
         * Checks a frame header against the stream metadata and verifies its trailing checksum.
         */
        @JvmStatic
        fun isValidPacketHeader(
            packet: rc1,
            format: t0_2,
            expectedHeaderType: Int,
            result: r0_2?,
        ): Boolean {
            val packetBase = packet.b
            val packetHeader = packet.w()
            // The header type is the bits above bit 16 of the word from w(), and it must equal
            // expectedHeaderType exactly.
            val headerType = packetHeader ushr 16

            if (headerType != expectedHeaderType.toLong()) {
                return false
            }

            // The low bit of the header type decides whether the read sample number is kept as is
            // or multiplied by format.b.
            val isEndOfStream = (headerType and 0x01L) == 0x01L
            // Fields by bit position: 12-15 channels, 8-11 window size, 4-7 multiplier, 1-3
            // element size, 0 the contiguity flag.
            val channels = (packetHeader shr 12).toInt().and(0x0F)
            val windowSize = (packetHeader shr 8).toInt().and(0x0F)
            val elementSize = (packetHeader shr 1).toInt().and(0x07)
            val nonContiguousWindow = packetHeader.toInt().and(0x01)
            val multiplier = (packetHeader shr 4).toInt().and(0x0F)

            when {
                // Multiplier 0-7 must equal format.g - 1, 8-10 require format.g == 2, and 11-15
                // are rejected.
                multiplier <= 7 -> if (multiplier != format.g - 1) return false
                multiplier <= 10 -> if (format.g != 2) return false
                else -> return false
            }

            // An element size of 0 is accepted whatever format.i holds.
            if (elementSize == 0 || elementSize == format.i) {
                if (nonContiguousWindow != 1) {
                    try {
                        val sampleNumber = packet.y()
                        // result must be non-null on this path. For example, sample number 5 with
                        // format.b = 4096 stores 20480.
                        result!!.a = if (isEndOfStream) sampleNumber else sampleNumber * format.b
                    } catch (_: NumberFormatException) {
                        return false
                    }

                    val blockLength = format.b
                    val elementSizeBasedPEV1 = getSizeForIndex(channels, packet)
                    // -1 from getSizeForIndex rejects the frame, as does any size larger than
                    // format.b.
                    if (elementSizeBasedPEV1 == -1 || elementSizeBasedPEV1 > blockLength) {
                        return false
                    }

                    val value = windowSize.and(0x0F)
                    if (value != 0) {
                        // Codes 1-11 are compared directly with format.f. Code 12 reads one byte
                        // times 1000, 13 reads a 16-bit value, 14 reads that value times 10, and
                        // 15 is rejected. For example, byte 44 with code 12 must match 44000.
                        if (value <= 11) {
                            if (value != format.f) return false
                        } else {
                            val expectedBitrate = format.e
                            when (value) {
                                12 -> {
                                    val u8 = packet.o()
                                    if (u8 * 1000 != expectedBitrate) return false
                                }

                                else -> {
                                    if (value > 14) return false
                                    val u16 = packet.s()
                                    if ((if (value == 14) u16 * 10 else u16) != expectedBitrate) return false
                                }
                            }
                        }
                    }

                    // The checksum byte comes after any optional fields. It covers the bytes from
                    // packetBase up to, but not including, this last byte.
                    val last = packet.o()
                    val end = packet.b
                    val data = packet.a
                    val end1 = end - 1
                    var crc = 0
                    for (i in packetBase until end1) {
                        crc = li1.l[crc xor (data[i].toInt() and 0xFF)]
                    }

                    if (last != crc) {
                        return false
                    }

                    return true
                }
            }

            // Reached when the element size does not match or the contiguity flag is set.
            return false
        }

        @Composable
        @JvmStatic
        fun PaymentStepsContent(
            modifier: Modifier = Modifier,
            receipt: PaymentReceiptDataModel?,
            isApproved: Boolean,
            onClickNext: () -> Unit,
            onClickTryAgain: () -> Unit,
            onClickCancel: () -> Unit,
            isCancelable: Boolean,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.appColors.background),
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) lets the scrolling part take the leftover height, so
                // PaymentReceiptSection stays below it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    ApplicationScopeHolder.OpusCardUi.StepsHeader(
                        title = stringResource(StringResources2.steps_header_step_2_3),
                        subTitle = stringResource(StringResources2.steps_header_step_2_3_content_description),
                        paymentTitle = stringResource(StringResources2.steps_header_payment_title),
                    )
                    Spacer(modifier = Modifier.height(28.dp))
                    PaymentReceiptStatus(isApproved = isApproved)
                    Spacer(modifier = Modifier.height(32.dp))
                    showPaymentSummary(
                        receipt = receipt,
                        isApproved = isApproved,
                        isCancelable = isCancelable,
                    )
                }
                PaymentReceiptSection(
                    isApproved = isApproved,
                    onClickNext = onClickNext,
                    onClickTryAgain = onClickTryAgain,
                    onClickCancel = onClickCancel,
                )
            }
        }

        @JvmStatic
        @Throws(zzcf::class)
        fun verifyVorbisHeader(headerType: Int, data: rc1, quiet: Boolean): Boolean {
            // At least 7 bytes are needed: one type byte plus six characters.
            if (data.h() < 7) {
                // When quiet is false, a failure throws instead of returning false.
                if (!quiet) {
                    throw zzcf.a("too short header: " + data.h(), null)
                }
                return false
            }
            if (data.o() != headerType) {
                if (!quiet) {
                    throw zzcf.a("expected header type " + Integer.toHexString(headerType), null)
                }
                return false
            }
            // the header type is followed by the bytes "vorbis"
            if (data.o() == 118 && data.o() == 111 && data.o() == 114 && data.o() == 98 && data.o() == 105 && data.o() == 115) {
                return true
            }
            if (!quiet) {
                throw zzcf.a("expected characters 'vorbis'", null)
            }
            return false
        }

        @Composable
        @JvmStatic
        fun ContentHost(
            hostState: z2_2,
            modifier: Modifier = Modifier,
            content: @Composable (Any?) -> Unit = e0_2.b,
        ) {
            b80.B(hostState.a.value)
            val accessibilityManager = j3_2.a.current
            // A null key never changes, so this effect runs only once while ContentHost stays in
            // the composition.
            LaunchedEffect(null) {
                accessibilityManager
            }
            b80.B(hostState.a.value)
            HostedContent(modifier = modifier, content = content)
        }
    }
}
