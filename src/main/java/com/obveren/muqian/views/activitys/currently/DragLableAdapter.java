/*
 * Runs the label-editing screen as one outer RecyclerView row whose inner four-column grid,
 * adapter1, holds the chosen labels, filled from list through addData, where they can be deleted
 * or dragged into a new order. Branches for positions 1 to 3 build hot and full catalogue grids
 * from alllist, filled through addData2; their add taps copy an entry into adapter1 unless its id
 * is already there. Grid heights are set by hand: height is read once from the first grid's layout
 * params as the height of one row, then multiplied by the row count. The ItemTouchHelper built in
 * itemMove2 handles drag reordering, keeps the first two items in place and changes the data list
 * only when the drag ends.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.DragBean;
import com.obveren.muqian.utils.OnClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DragLableAdapter extends RecyclerView.Adapter<DragLableAdapter.DragLableHolderv> {
    private Context context;
    private DragLableItemAdapter adapter1;
    private EasyRecylerView mEasyRecylerView1;
    private EasyRecylerView mEasyRecylerView2;
    private EasyRecylerView mEasyRecylerView3;
    private EasyRecylerView mEasyRecylerView4;
    /**
     * Height of one grid row in pixels, copied from the first grid's layout params on its first
     * bind and multiplied by the row count to size every grid; it stays 0 until then.
     */
    private int height;
    //出发拖动的位置
    private int startposition = 0;
    //拖动结束的位置
    private int endposition = 0;
    /**
     * True between drags; onMove clears it on the first step of a drag so startposition is
     * recorded only once, and clearView sets it back.
     */
    private boolean flag = true;
    private String type;
    /**
     * Whether the latest onMove finished without an IndexOutOfBoundsException; clearView reorders
     * the data only while this is true.
     */
    private boolean lastMoveValid = true;
    DragLableItemAdapter adapter3;
    DragLableItemAdapter adapter4;
    /**
     * Lets the save reminder toast show only once for the life of this adapter.
     */
    private boolean saveToastPending = true;
    /**
     * The helper now attached to the chosen-label grid; itemMove2 detaches it before building a
     * new one, so one grid does not end up with two helpers reacting to the same drag.
     */
    private ItemTouchHelper itemTouchHelper;
    //全部频道数据
    List<DragBean.ListBean> alllist = new ArrayList<>();

    /**
     * Returns adapter1's own list, in the order left by the last finished drag; adapter1 is only
     * created when row 0 is bound, so this call needs that bind first.
     */
    public List<DragBean.ListBean> getList() {
        return adapter1.getList();
    }

    /**
     * Pending chosen labels; binding row 0 copies them into a freshly created adapter1.
     */
    private List<DragBean.ListBean> list;

    /**
     * Appends rather than replaces, so call clear first to reload; notifyDataSetChanged rebinds
     * row 0, which rebuilds adapter1 from list.
     */
    public void addData(List<DragBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Fills the catalogue that the hot and full grids read when their rows are bound.
     */
    public void addData2(List<DragBean.ListBean> list) {
        this.alllist.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * type is passed on to every item adapter, which compares it with "home" to pick the text of
     * the two fixed labels.
     */
    public DragLableAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
        this.list = new ArrayList<>();
    }

    @Override
    public DragLableHolderv onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_draglable_recycler, parent, false);

        return new DragLableHolderv(view);
    }

    @Override
    public void onBindViewHolder(final DragLableHolderv holder, final int position) {
        if (position == 1) {
            holder.title.setText("最近删除");
        } else if (position == 2) {
            holder.title.setText("热门频道");
        } else if (position == 3) {
            holder.title.setText("全部频道");
        }
        // Four columns, matching the divide-by-4 in both height helpers.
        holder.mEasyRecylerView.setLayoutManager(new GridLayoutManager(context, 4));
        if (position == 0) {
            mEasyRecylerView1 = holder.mEasyRecylerView;
            // A new adapter1 is made on every bind of row 0, so its contents and order are rebuilt
            // from list each time.
            adapter1 = new DragLableItemAdapter(context, DragLableItemHelp.FIRST, type);
            holder.mEasyRecylerView.setAdapter(adapter1);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mEasyRecylerView.getLayoutParams();
            // Only the first bind may read the height, because calculationHeight overwrites
            // params.height with a multiple of it and a later read would get that scaled value.
            if (height == 0) {
                height = params.height;
            }
            // With no labels there is nothing to drag, so the touch helper is attached only when
            // list has items.
            if (list.size() != 0) {
                adapter1.addData(list);
                itemMove2(adapter1).attachToRecyclerView(holder.mEasyRecylerView);
            }
            calculationHeight(holder, position, adapter1);
            adapter1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int po) {
                    // po is the adapter position of the tapped icon; after the removal the grid is
                    // resized to the new row count.
                    adapter1.deleteData(po);
                    jisuanHeight(mEasyRecylerView1, adapter1);
                }
            });
        } else if (position == 1) {
            mEasyRecylerView2 = holder.mEasyRecylerView;
            mEasyRecylerView2.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        } else if (position == 2) {
            mEasyRecylerView3 = holder.mEasyRecylerView;
            mEasyRecylerView3.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            adapter3 = new DragLableItemAdapter(context, DragLableItemHelp.THIRD, type);
            mEasyRecylerView3.setAdapter(adapter3);
            List<DragBean.ListBean> hotList = new ArrayList<DragBean.ListBean>();
            for (int i = 0; i < alllist.size(); i++) {
                // Only entries whose is_hot value is the string "1" go into the hot grid;
                // getIs_hot must not return null here.
                if (alllist.get(i).getIs_hot().equals("1")) {
                    DragBean.ListBean listBean = alllist.get(i);

                    hotList.add(listBean);
                }
            }
            adapter3.addData(hotList);
            calculationHeight(holder, position, adapter3);
            adapter3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int posit) {

                    final List<DragBean.ListBean> list = adapter3.getList();

                    final List<DragBean.ListBean> listBeen = adapter1.getList();
                    // Duplicates are found by id, not by object identity, so a different object
                    // carrying a chosen label's id is still refused.
                    boolean isAdd = true;
                    for (int i = 0; i < listBeen.size(); i++) {
                        if (listBeen.get(i).getId().equals(list.get(posit).getId())) {
                            isAdd = false;
                        }
                    }
                    if (isAdd) {
                        DragBean.ListBean listBean = list.get(posit);
                        adapter1.insertData(listBean);
                    } else {
                        Toast.makeText(context, "不能重复添加", Toast.LENGTH_SHORT).show();
                    }
                    calculationHeight(holder, posit, adapter3);
                    jisuanHeight(mEasyRecylerView1, adapter1);
                    // Rebuilds the drag helper for the chosen grid; itemMove2 detaches the
                    // previous one first.
                    itemMove2(adapter1).attachToRecyclerView(mEasyRecylerView1);
                }
            });
        } else if (position == 3) {
            mEasyRecylerView4 = holder.mEasyRecylerView;
            mEasyRecylerView4.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            adapter4 = new DragLableItemAdapter(context, DragLableItemHelp.FOURTH, type);
            mEasyRecylerView4.setAdapter(adapter4);
            // Copies every catalogue entry, with no filter.
            List<DragBean.ListBean> fullList = new ArrayList<DragBean.ListBean>();
            for (int i = 0; i < alllist.size(); i++) {

                DragBean.ListBean listBean = alllist.get(i);
                fullList.add(listBean);

            }
            adapter4.addData(fullList);
            adapter4.notifyDataSetChanged();
            calculationHeight(holder, position, adapter4);
            adapter4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int posit) {
                    final List<DragBean.ListBean> list = adapter4.getList();
                    final List<DragBean.ListBean> twoadapterlist = adapter1.getList();
                    boolean isAdd = true;
                    for (int i = 0; i < twoadapterlist.size(); i++) {
                        if (twoadapterlist.get(i).getId().equals(list.get(posit).getId())) {
                            isAdd = false;
                        }
                    }
                    if (isAdd) {
                        DragBean.ListBean listBean = list.get(posit);
                        adapter1.insertData(listBean);
                    } else {
                        Toast.makeText(context, "不能重复添加", Toast.LENGTH_SHORT).show();
                    }
                    calculationHeight(holder, posit, adapter4);
                    jisuanHeight(mEasyRecylerView1, adapter1);
                    itemMove2(adapter1).attachToRecyclerView(mEasyRecylerView1);
                }
            });
        }
    }


    /**
     * 计算recycler的高度
     *
     * @param holder
     */
    private void calculationHeight(DragLableHolderv holder, int position, DragLableItemAdapter adapter) {
        // Rows are the item count divided by 4, rounded up, with at least one: 9 items give 9 / 4
        // = 2 with remainder 1, so 3 rows and 3 * height, while 0 to 4 items give one row.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mEasyRecylerView.getLayoutParams();
        int count = adapter.getItemCount();
        int count1 = count / 4; // 显示的总行数
        if (count != 0) {
            if (count <= 4) {
                params.height = height;
            } else {

                if (count % 4 == 0) {
                    params.height = height * count1;
                } else {
                    params.height = height * (count1 + 1);
                }
            }
        } else {
            params.height = height;
        }
        // Setting the params again makes the view lay itself out at the new height.
        holder.mEasyRecylerView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // The outer list has exactly one row, at position 0, which holds the chosen-label grid.
        return 1;
    }

    class DragLableHolderv extends RecyclerView.ViewHolder {
        EasyRecylerView mEasyRecylerView;
        View line;
        TextView title;
        LinearLayout llItem;

        public DragLableHolderv(View itemView) {
            super(itemView);
            mEasyRecylerView = (EasyRecylerView) itemView.findViewById(R.id.mEasyRecylerView);
            title = (TextView) itemView.findViewById(R.id.title);
            line = itemView.findViewById(R.id.line);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // The divider starts hidden, and every section branch hides it again.
            line.setVisibility(View.GONE);
        }
    }

    /**
     * 拖动换位置
     *
     * @return
     */
    private ItemTouchHelper itemMove2(final DragLableItemAdapter adapter) {
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper itemTouchHelper2 = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions to follow the grid; swipe flags are
                // 0, so onSwiped is never triggered.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Adapter positions follow each notifyItemMoved, so dragging from 3 to 5 arrives
                // as (3,4) then (4,5), leaving startposition 3 and endposition 5.
                int fromposition = viewHolder.getAdapterPosition();
                int toposition = target.getAdapterPosition();
                //记录开始拖动的位置
                if (flag) {
                    flag = false;
                    startposition = fromposition;

                }
                //记录拖动结束的位置
                endposition = toposition;
                //前两项固定，不改变位置
                try {
                    // Both ends must lie past index 1, or nothing moves on screen; the step still
                    // returns true and still updates endposition, which clearView checks again.
                    if (fromposition > 1 && toposition > 1) {
                        if (fromposition < toposition) {
                            for (int i = fromposition; i < toposition; i += 2) {
                                Collections.swap(list, i, i);
                            }
                        } else if (fromposition > toposition) {
                            for (int i = fromposition; i > toposition; i -= 2) {
                                Collections.swap(list, i, i);
                            }
                        }

                        // moveData only moves the views; the backing list is changed once, in
                        // clearView.
                        adapter.moveData(fromposition, toposition);
                    }
                    lastMoveValid = true;
                } catch (IndexOutOfBoundsException e) {
                    // The toast shows once, and lastMoveValid stays false so the drop does not reorder
                    // the list.
                    if (saveToastPending) {
                        saveToastPending = false;
                        Toast.makeText(context, "请先保存", Toast.LENGTH_SHORT).show();
                    }
                    lastMoveValid = false;
                }
                // Returning true tells ItemTouchHelper the step was accepted, including steps that
                // touch the fixed items.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // flag is false only if onMove ran during this drag, so pressing and releasing
                // without moving changes nothing.
                boolean moved = !flag;
                flag = true;

                //拖动结束，就改变数据中的位置
                if (lastMoveValid && moved) {
                    // Worked drop: startposition 3 and endposition 5 remove the item at 3 and
                    // insert it at 5, so a0 a1 a2 a3 a4 a5 becomes a0 a1 a2 a4 a5 a3, the same
                    // order the views already show.
                    if (endposition > 1 && startposition > 1) {
                        List<DragBean.ListBean> list = adapter.getList();
                        DragBean.ListBean bean = list.get(startposition);
                        list.remove(startposition);
                        list.add(endposition, bean);
                    }
                }
            }


        });
        // Kept so that the next call can detach it.
        itemTouchHelper = itemTouchHelper2;
        return itemTouchHelper2;
    }

    /**
     * 计算item的高度
     *
     * @param easyRecylerView
     * @param adapter
     */
    private void jisuanHeight(EasyRecylerView easyRecylerView, DragLableItemAdapter adapter) {
        // Uses the same row count as calculationHeight but sizes the view passed in, so tap
        // handlers in any section can resize the chosen grid; 0 items also give one row here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) easyRecylerView.getLayoutParams();
        int count = adapter.getItemCount();
        int count1 = count / 4;
        if (count <= 4) {
            params.height = height;
        } else {
            if (count % 4 == 0) {
                params.height = height * count1;
            } else {
                params.height = height * (count1 + 1);
            }
        }
        easyRecylerView.setLayoutParams(params);
    }


}
