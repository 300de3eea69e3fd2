package app.intercom.ui

data class PhoneNumberElement(
    override val identifier: AddressConfig,
    override val controller: Controller,
) : ScrollableStateHolder(identifier) {
    /**
     * Always reports itself as active, regardless of the controller's state.
     */
    override val active: Boolean
        get() = true
}
