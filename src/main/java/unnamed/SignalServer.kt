/*
 * Gson-mapped record holding a signal server host, its STUN/TURN server list and a password.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SignalServer(
    @SerializedName("signal_server_host")
    val signalServerHost : String,

    @SerializedName("stun_and_turn")
    val stunAndTurn : List<StunTurnServer>,

    @SerializedName("password")
    val password : String
)
