package unnamed

/** What LivePlaybackSpeedController is taken as; its callers call nothing through it. */
interface SpeedControl
