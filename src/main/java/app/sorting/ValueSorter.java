/*
 * Declares operations for comparing two markdown delimiter runs, reporting a count and end
 * characters, and moving between two Text nodes.
 */
package app.sorting;

import markdown.reference.DelimiterRun;

import markdown.ast.Text;

public interface ValueSorter {

   int compare(DelimiterRun sortElement, DelimiterRun sortElement1);

   int getCount();

   char getFirstChar();

   char getLastChar();

   void move(Text viewModel, Text viewModel1, int i);
}
