package unnamed

object CollectionAccessorNames {
    /**
     * Both names are built once and shared by every caller.
     */
    val getFirstName = Name.identifier("getFirst")
    val getLastName = Name.identifier("getLast")
}
