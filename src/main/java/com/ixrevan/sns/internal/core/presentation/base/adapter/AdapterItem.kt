package com.ixrevan.sns.internal.core.presentation.base.adapter

/**
 * One row of an identity verification list; each kind of row is a class of its own.
 */
interface AdapterItem
