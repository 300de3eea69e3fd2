/*
 * Derives a set of state flows from a single payment field flow built from a rental holder and an
 * option list. A loading flow is mapped from that source. The error, items and visible flows each
 * pair a projection of the source with the loading flow, so they update when either side changes.
 */
package app.addresselement;

import app.conversation.ui.OptionList;

import app.flow4.FieldMapper;

import app.ui.components.FlowCombiners;

import app.ui.state.ConfigBundle;

import combiners.PairCombiner;

import emptyvalues.EmptyEntries;

import app.holder.TypedHolder;

import flowtypes.DerivedFlow;

public final class FlowHolder {

  public final ConfigBundle stateFlow;
  public final DerivedFlow loadingFlow;
  public final DerivedFlow errorFlow;
  public final DerivedFlow itemsFlow;
  public final DerivedFlow visibleFlow;

  public FlowHolder(OptionList optionList, TypedHolder rental) {
    // stateFlow is the source of every other flow here; buildPaymentFields receives null, the
    // option list's source and an empty entry list.
    this.stateFlow = FlowCombiners.toStateFlow(
        rental.buildPaymentFields(null, optionList.source, EmptyEntries.INSTANCE)
    );
    // loadingFlow must be assigned before the three flows below, because each of them reads it.
    this.loadingFlow = FlowCombiners.mapToStateFlow(
        FlowCombiners.mapAsStateFlow(stateFlow, new FieldMapper(9)),
        new FieldMapper(10)
    );
    // errorFlow and itemsFlow have the same shape: a projection of stateFlow paired with
    // loadingFlow, then mapped once more.
    this.errorFlow = FlowCombiners.mapAsStateFlow(
        FlowCombiners.combineTwoAsStateFlow(
            FlowCombiners.mapToStateFlow(stateFlow, new FieldMapper(11)),
            loadingFlow,
            new PairCombiner(5)
        ),
        new FieldMapper(12)
    );
    this.itemsFlow = FlowCombiners.mapAsStateFlow(
        FlowCombiners.combineTwoAsStateFlow(
            FlowCombiners.mapToStateFlow(stateFlow, new FieldMapper(13)),
            loadingFlow,
            new PairCombiner(6)
        ),
        new FieldMapper(14)
    );
    // visibleFlow puts loadingFlow first in the pair, the reverse of the two flows above, and adds
    // no final mapping.
    this.visibleFlow = FlowCombiners.combineTwoAsStateFlow(
        loadingFlow,
        FlowCombiners.mapToStateFlow(stateFlow, new FieldMapper(15)),
        new PairCombiner(7)
    );
  }
}
