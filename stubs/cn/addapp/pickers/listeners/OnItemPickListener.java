// Stand-in for android-pickers (cn.addapp.pickers): the listener of SinglePicker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
