// Stand-in for HorizontalGridPage (com.bigkoo:horizontalgridpage), which no registry here serves.
package com.bigkoo.horizontalgridpage;

/** The grid of one page: rows x columns. */
public class PageBuilder {
    final int rows, columns;

    private PageBuilder(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public static class Builder {
        private int rows = 1, columns = 1;

        public Builder setGrid(int rows, int columns) {
            this.rows = rows;
            this.columns = columns;
            return this;
        }

        public PageBuilder build() {
            return new PageBuilder(rows, columns);
        }
    }
}
