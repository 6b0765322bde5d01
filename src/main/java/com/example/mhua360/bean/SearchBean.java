package com.example.mhua360.bean;

/**
 * 漫画分页查询结果，与首页的 comicBookPage 同一结构
 */
public class SearchBean extends HomeListBean.ComicBooksDTO {
}
