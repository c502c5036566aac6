/*
 * Turns a WebRTC stats report into a single call-quality score and emits it on a Single.
 * Round-trip time comes from the nominated, succeeded candidate pair. Jitter and packet loss come
 * from the first stats entry whose type equals the statsType given at construction. Any missing
 * value counts as 0, and any exception during the work reaches the emitter as an error.
 */
package unnamed;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import kotlin.jvm.internal.Intrinsics;

public final class MosScoreCallback implements RTCStatsCollectorCallback {
   public final SingleEmitter emitter;
   public final String statsType;

   public MosScoreCallback(SingleEmitter emitter, VoiceChatViewModel voiceChatViewModel, String statsType) {
      this.emitter = emitter;
      this.statsType = statsType;
   }

   @Override
   public final void onStatsDelivered(RTCStatsReport report) {
      SingleEmitter emitter = this.emitter;
      String statsType = this.statsType;
      Double zero = 0.0;

      try {
         // Find the nominated candidate pair that has succeeded
         Iterator iterator = ((Iterable)report.getStatsMap().values()).iterator();
         Object candidate;
         // Stops at the first candidate-pair entry whose nominated member is Boolean true and
         // whose state is "succeeded"; if none matches, candidate ends as null.
         while (true) {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
            RTCStats it = (RTCStats)candidate;
            if (!Intrinsics.areEqual(it.getType(), "candidate-pair")) {
               continue;
            }

            Object nominated = it.getMembers().get("nominated");
            if (Intrinsics.areEqual(nominated instanceof Boolean ? (Boolean)nominated : null, Boolean.TRUE)
                  && Intrinsics.areEqual(it.getMembers().get("state"), "succeeded")) {
               break;
            }
         }

         RTCStats pairStats = (RTCStats)candidate;
         Map<String, Object> members;
         Object rttValue;
         if (pairStats != null && (members = pairStats.getMembers()) != null) {
            rttValue = members.get("currentRoundTripTime");
         } else {
            rttValue = null;
         }

         Double rttBoxed;
         if (rttValue instanceof Double) {
            rttBoxed = (Double)rttValue;
         } else {
            rttBoxed = null;
         }

         // No matching pair, or an RTT that is not a Double, gives an RTT of 0.
         double rtt = rttBoxed != null ? rttBoxed : 0.0D;

         ArrayList filtered = new ArrayList();
         for (RTCStats stats : report.getStatsMap().values()) {
            if (Intrinsics.areEqual(stats.getType(), statsType)) {
               filtered.add(stats);
            }
         }

         ArrayList pairs = new ArrayList(AddressSerializerKt.collectionSizeOrDefault(filtered, 10));
         for (RTCStats stats : (ArrayList<RTCStats>)filtered) {
            Object jitterValue = stats.getMembers().get("jitter");
            Double jitterBoxed;
            if (jitterValue instanceof Double) {
               jitterBoxed = (Double)jitterValue;
            } else {
               jitterBoxed = null;
            }

            // Members that are missing or not Double count as 0, so an integer-typed packetsLost
            // also reads as 0.
            double jitter = jitterBoxed != null ? jitterBoxed : 0.0D;
            Object lostValue = stats.getMembers().get("packetsLost");
            Double lostBoxed;
            if (lostValue instanceof Double) {
               lostBoxed = (Double)lostValue;
            } else {
               lostBoxed = null;
            }

            double packetsLost = lostBoxed != null ? lostBoxed : 0.0D;
            pairs.add(new Pair(jitter, packetsLost));
         }

         // Only the first matching entry is used; with none, jitter and loss are both 0.
         Pair result = (Pair)AddressUtils.firstOrNull(pairs);
         if (result == null) {
            result = new Pair(zero, zero);
         }

         double jitterMs = (Double)result.first;
         double lost = (Double)result.second;
         // Estimate a MOS-like call quality score from delay, jitter and packet loss
         double divisor = 10.0D;
         double delay = jitterMs * 2.0D + rtt + 10.0D;
         if (delay < 160.0D) {
            divisor = 40.0D;
         } else {
            delay -= 120.0D;
         }

         // With no loss, the first example gives 93.2 - 0.25175 = 92.948; each unit of packetsLost
         // subtracts 2.5.
         double rFactor = 93.2D - delay / divisor - lost * 2.5D;
         // Maps the factor R through 1 + 0.035R + 7e-6·R(R-60)(100-R); R = 92.948 yields about
         // 4.40.
         emitter.onSuccess((100.0D - rFactor) * ((rFactor - 60.0D) * (7.0E-6D * rFactor)) + (0.035D * rFactor + 1.0D));
      } catch (Exception e) {
         emitter.onError(e);
      }
   }
}
