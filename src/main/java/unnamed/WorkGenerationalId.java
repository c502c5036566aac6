/*
 * Value key pairing a work spec id with a generation number; equality and hashing use both parts.
 */
package unnamed;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final Long generation;

    public WorkGenerationalId(String str, long generation) {
        this.workSpecId = str;
        this.generation = generation;
    }

    /**
     * The no-argument form gives id "reschedule_needed" with generation 0.
     */
    public WorkGenerationalId() {
        this("reschedule_needed", 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId workGenerationalId = (WorkGenerationalId) obj;
        if (this.workSpecId.equals(workGenerationalId.workSpecId)) {
            Long l = this.generation;
            Long l2 = workGenerationalId.generation;
            return l != null ? l.equals(l2) : l2 == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For an id hashing to 2 and generation 3, the result is 2 * 31 + Long.hashCode(3) = 65.
        int hashCode = this.workSpecId.hashCode() * 31;
        Long l = this.generation;
        return hashCode + (l != null ? l.hashCode() : 0);
    }
}
