package app.sorting;

import elements.SortElement;

import viewmodels.PricingViewModel;

/**
 * Compares sort elements and moves items between view models, with bounds given by getFirstChar
 * and getLastChar.
 */
public interface ValueSorter {

   int compare(SortElement sortElement, SortElement sortElement1);

   int getCount();

   char getFirstChar();

   char getLastChar();

   void move(PricingViewModel viewModel, PricingViewModel viewModel1, int i);
}
